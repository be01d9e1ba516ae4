/*
 * Turns the terms text on the login screen into two clickable links that open a web view screen
 * through the navigation graph. Implementers supply the TextView. initTerms finds the phrases
 * "terms" and "privacy policy" in a string resource, gives each a click handler, white color and
 * underline, then turns on link handling for the view. goToWebView navigates only when the
 * implementer is a Fragment, and also dismisses it when it is a dialog.
 */
package org.dalnovan.meditationmusic.ui.fragments.login

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.dalnovan.meditationmusic.R

interface TermsDelegate {
    val termsTextView: TextView

    fun goToWebView(url: String) {
        // Implementers that are not Fragments get no navigation, and the call does nothing.
        if (this is Fragment) {
            findNavController().navigate(
                R.id.webViewFragment,
                bundleOf("url" to url)
            )
            // Allowing state loss lets the dismissal go through even if the host's state has
            // already been saved.
            if (this is DialogFragment) {
                dismissAllowingStateLoss()
            }
        }
    }

    fun initTerms() {
        val termsTextView = this.termsTextView

        val text = termsTextView.context.getString(R.string.terms_and_pp_login)

        val spannableString = SpannableString(text)
        val clickableGoal: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goToWebView("https://terms-site.example/")
            }
        }

        val clickablePP: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goToWebView("https://terms-site.example/privacy-policy")
            }
        }
        val termsLength = "terms".length
        val ppLength = "privacy policy".length

        // indexOf is case-sensitive and returns -1 when the phrase is absent, which would give a
        // range such as -1 to 4 for "terms" and make setSpan throw. The resource text must
        // therefore contain both lowercase phrases.
        val termStartIndex = text.indexOf("terms")
        val ppStartIndex = text.indexOf("privacy policy")

        val termFinishIndex = termStartIndex + termsLength
        val ppFinishIndex = ppStartIndex + ppLength

        spannableString.setSpan(
            clickableGoal,
            termStartIndex,
            termFinishIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickablePP, ppStartIndex,
            ppFinishIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // set white color
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            termStartIndex,
            termFinishIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            UnderlineSpan(),
            termStartIndex,
            termFinishIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            ppStartIndex,
            ppFinishIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            ppStartIndex,
            ppFinishIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // set TextView
        termsTextView.text = spannableString
        // LinkMovementMethod sends taps to the ClickableSpans, and without it the links do not
        // respond. The transparent highlight hides the default color shown on press.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
        termsTextView.setHighlightColor(Color.TRANSPARENT)
    }

}

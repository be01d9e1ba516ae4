/*
 * Loads the URL passed in through navigation arguments into a web view with JavaScript enabled. A
 * progress overlay shows while a page loads, and a toast reports errors that hit the main page.
 * The web view client keeps every link navigation inside the web view and uses two flags, redirect
 * and loadingFinished, to tell when a new load starts before the previous one ends. The back key
 * and the close button both step back through the web view's history, and hand back handling to
 * the activity when there is no history left.
 */
package org.dalnovan.meditationmusic.ui.fragments.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import org.dalnovan.meditationmusic.R
import org.dalnovan.meditationmusic.databinding.FragmentWebviewBinding

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment<FragmentWebviewBinding>(), View.OnClickListener {

    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Set when a new URL is requested before the current page has finished; onPageFinished then
     * clears it instead of marking loading done.
     */
    private var redirect = false
    /**
     * Starts true; becomes false in onPageStarted and for each overridden URL, and true again only
     * at a finish with no pending redirect.
     */
    private var loadingFinished = true

    private fun goBackWebView() {
        if (binding.wvMain.canGoBack()) {
            binding.wvMain.goBack()
        } else {
            activity?.onBackPressed()
        }
    }

    private fun setupView() {
        binding.apply {
            wvMain.settings.javaScriptEnabled = true
            wvMain.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Trace: page A starts (loadingFinished false) and links to B before finishing
                    // (redirect true); A's finish leaves loadingFinished false and clears
                    // redirect, so B's own finish is the one that sets it true.
                    if (!redirect) {
                        loadingFinished = true
                    }
                    if (!loadingFinished || redirect) {
                        redirect = false
                    }
                    // Hidden on every finish, including the finish of a page that was left
                    // mid-redirect.
                    rlProgressContainer.isVisible = false
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    loadingFinished = false
                    rlProgressContainer.isVisible = true
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
                }

                // Only main-frame failures are forwarded to the toasting overload, so failing
                // subresources such as images stay silent.
                override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                    if (req.isForMainFrame) {
                        onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
                    }
                }

                // Returning true after loading the URL here keeps every navigation inside this web
                // view rather than passing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView, urlNewString: String): Boolean {
                    if (!loadingFinished) {
                        redirect = true
                    }
                    loadingFinished = false
                    view.loadUrl(urlNewString)
                    return true
                }
            }

            wvMain.loadUrl(args.url)
            // Key events reach this listener only through the focused view: the root at first, the
            // web view once a tap has given it focus.
            val backKeyListener = View.OnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Only the down event of the back key is consumed; its up event and all other
                    // keys return false and continue through normal dispatch.
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            goBackWebView()
                            return@OnKeyListener true
                        }
                    }
                }
                false
            }
            // Making the root focusable in touch mode lets requestFocus succeed, so back presses
            // arrive before the web view has been tapped.
            root.isFocusableInTouchMode = true
            root.requestFocus()
            root.setOnKeyListener(backKeyListener)
            wvMain.setOnKeyListener(backKeyListener)

            ivWebViewClose.setOnClickListener(this@WebViewFragment)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebviewBinding =
        FragmentWebviewBinding.inflate(inflater, container, false)

    override fun onClick(view: View) {
        when (view.id) {

            // Steps back one page while history exists, so the close button does not leave the
            // screen until the history is used up.
            R.id.iv_web_view_close -> {
                goBackWebView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}

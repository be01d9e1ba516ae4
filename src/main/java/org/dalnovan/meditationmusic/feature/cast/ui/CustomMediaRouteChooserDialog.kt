/*
 * A route chooser dialog that uses a caller-supplied RecyclerView as its content and passes each
 * filtered route list to a callback.
 */
package org.dalnovan.meditationmusic.feature.cast.ui

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.Loggable
import java.util.ArrayList

class CustomMediaRouteChooserDialog(
    context: Context,
    private val recyclerView: RecyclerView,
    private val onRoutesResult: (List<MediaRouter.RouteInfo>) -> Unit
) : MediaRouteChooserDialog(context), Loggable {

    private var isAttachedToWindow = false
    private val routeList = ArrayList<MediaRouter.RouteInfo>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        isAttachedToWindow = true;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set your custom layout
        setContentView(recyclerView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        isAttachedToWindow = false;
    }

    /**
     * Copies the routes into routeList, lets the base dialog filter that copy in place, and then
     * passes the result on. The callback receives routeList itself, which is cleared on the next
     * call, so receivers must copy it, as setRoutes does.
     */
    override fun onFilterRoutes(routes: MutableList<MediaRouter.RouteInfo>) {
            routeList.clear()
            routeList.addAll(routes)

        super.onFilterRoutes(routeList)
        onRoutesResult(routeList)
    }
}

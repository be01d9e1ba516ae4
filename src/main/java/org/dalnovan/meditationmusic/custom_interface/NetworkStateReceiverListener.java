package org.dalnovan.meditationmusic.custom_interface;

/**
 * Interface for objects listening to the network state.
 */
public interface NetworkStateReceiverListener {
    /**
     * Called when connectivity is lost; paired with onNetworkAvailable.
     */
    public void onNetworkUnavailable();
    public void onNetworkAvailable();
}

// Stand-in for it.sephiroth.android.library.xtooltip.ClosePolicy (xtooltip is not served by Maven
// Central): when a tooltip closes on a touch, and whether it eats the touch.
package it.sephiroth.android.library.xtooltip;

public class ClosePolicy {

    public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy(true, true);

    final boolean anywhere;
    final boolean consume;

    private ClosePolicy(boolean anywhere, boolean consume) {
        this.anywhere = anywhere;
        this.consume = consume;
    }
}

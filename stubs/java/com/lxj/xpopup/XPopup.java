// Stand-in for XPopup (com.lxj.xpopup), which is not served by any reachable registry: the builder the app uses.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        private PopupAnimation popupAnimation;

        public Builder(Context context) {
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        /** Gives the popup the chosen settings and returns it, to be shown with show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupAnimation = popupAnimation;
            return popupView;
        }
    }
}

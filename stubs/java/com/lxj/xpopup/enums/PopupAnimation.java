// Stand-in for XPopup (com.lxj.xpopup), which is not served by any reachable registry: the animation the app picks.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromRight
}

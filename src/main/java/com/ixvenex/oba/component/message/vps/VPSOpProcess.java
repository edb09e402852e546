/*
 * Five stages a VPS operation can be in; VPSResponse uses VPSAccept when its JSON has no
 * OpProcess.
 */
package com.ixvenex.oba.component.message.vps;

public enum VPSOpProcess {
    VPSAccept,
    VPSReport,
    VPSRefuse,
    VPSSuccessComplete,
    VPSFailComplete
}

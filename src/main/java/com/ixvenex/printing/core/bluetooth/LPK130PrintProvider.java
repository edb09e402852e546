/*
 * Binds the LPK130 type to this provider: the static block registers it, construction is passed on
 * to AbstractBluetoothPrintProvider, and getPrintProviderType reports the same type as the
 * registration.
 */
package com.ixvenex.printing.core.bluetooth;

import android.content.Context;

import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.printing.api.PrintProviderTypeEnum;
import com.ixvenex.printing.core.dao.IPrintDAO;

/**
 * LPK130 蓝牙标签打印机（PrintManager 按类名加载时注册）
 */
public class LPK130PrintProvider extends AbstractBluetoothPrintProvider {

    static {
        // Runs once, when the class is initialized, so the LPK130 entry is made only after that
        // happens.
        PrintManager.registerPrintProvider(PrintProviderTypeEnum.LPK130, LPK130PrintProvider.class);
    }

    public LPK130PrintProvider(Context context, IPrintDAO printDAO) {
        super(context, printDAO);
    }

    @Override
    public PrintProviderTypeEnum getPrintProviderType() {
        return PrintProviderTypeEnum.LPK130;
    }
}

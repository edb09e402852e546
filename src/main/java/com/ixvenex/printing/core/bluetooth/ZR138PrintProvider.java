/*
 * Binds the ZR138 type to this provider: the static block registers the class, the superclass
 * takes the constructor arguments, and getPrintProviderType returns the type used for
 * registration.
 */
package com.ixvenex.printing.core.bluetooth;

import android.content.Context;

import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.printing.api.PrintProviderTypeEnum;
import com.ixvenex.printing.core.dao.IPrintDAO;

/**
 * ZR138 蓝牙标签打印机（PrintManager 按类名加载时注册）
 */
public class ZR138PrintProvider extends AbstractBluetoothPrintProvider {

    static {
        // Runs once, at class initialization, so the ZR138 entry is made only after the class is
        // initialized.
        PrintManager.registerPrintProvider(PrintProviderTypeEnum.ZR138, ZR138PrintProvider.class);
    }

    public ZR138PrintProvider(Context context, IPrintDAO printDAO) {
        super(context, printDAO);
    }

    @Override
    public PrintProviderTypeEnum getPrintProviderType() {
        return PrintProviderTypeEnum.ZR138;
    }
}

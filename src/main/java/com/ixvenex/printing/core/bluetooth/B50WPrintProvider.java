/*
 * Binds the B50W type to this provider: the static block registers it, the constructor hands
 * everything to AbstractBluetoothPrintProvider, and getPrintProviderType returns the same type it
 * registers under.
 */
package com.ixvenex.printing.core.bluetooth;

import android.content.Context;

import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.printing.api.PrintProviderTypeEnum;
import com.ixvenex.printing.core.dao.IPrintDAO;

/**
 * B50W 蓝牙标签打印机（PrintManager 按类名加载时注册）
 */
public class B50WPrintProvider extends AbstractBluetoothPrintProvider {

    static {
        // Runs once, at class initialization, so this entry is made only after something
        // initializes the class.
        PrintManager.registerPrintProvider(PrintProviderTypeEnum.B50W, B50WPrintProvider.class);
    }

    public B50WPrintProvider(Context context, IPrintDAO printDAO) {
        super(context, printDAO);
    }

    @Override
    public PrintProviderTypeEnum getPrintProviderType() {
        return PrintProviderTypeEnum.B50W;
    }
}

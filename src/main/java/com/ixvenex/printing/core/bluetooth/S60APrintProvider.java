/*
 * Binds the S60A type to this provider: the static block registers the class, construction is left
 * to AbstractBluetoothPrintProvider, and getPrintProviderType returns the matching type.
 */
package com.ixvenex.printing.core.bluetooth;

import android.content.Context;

import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.printing.api.PrintProviderTypeEnum;
import com.ixvenex.printing.core.dao.IPrintDAO;

/**
 * S60A 蓝牙标签打印机（PrintManager 按类名加载时注册）
 */
public class S60APrintProvider extends AbstractBluetoothPrintProvider {

    static {
        // Executes once, on class initialization, so this registration is made only after the
        // class is initialized.
        PrintManager.registerPrintProvider(PrintProviderTypeEnum.S60A, S60APrintProvider.class);
    }

    public S60APrintProvider(Context context, IPrintDAO printDAO) {
        super(context, printDAO);
    }

    @Override
    public PrintProviderTypeEnum getPrintProviderType() {
        return PrintProviderTypeEnum.S60A;
    }
}

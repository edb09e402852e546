/*
 * Binds the XT423 type to this provider: the static block registers the class,
 * AbstractBluetoothPrintProvider does all construction, and getPrintProviderType gives back the
 * registered type.
 */
package com.ixvenex.printing.core.bluetooth;

import android.content.Context;

import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.printing.api.PrintProviderTypeEnum;
import com.ixvenex.printing.core.dao.IPrintDAO;

/**
 * XT423 蓝牙标签打印机（PrintManager 按类名加载时注册）
 */
public class XT423PrintProvider extends AbstractBluetoothPrintProvider {

    static {
        // Executes a single time, at class initialization, so the XT423 entry is made only after
        // that.
        PrintManager.registerPrintProvider(PrintProviderTypeEnum.XT423, XT423PrintProvider.class);
    }

    public XT423PrintProvider(Context context, IPrintDAO printDAO) {
        super(context, printDAO);
    }

    @Override
    public PrintProviderTypeEnum getPrintProviderType() {
        return PrintProviderTypeEnum.XT423;
    }
}

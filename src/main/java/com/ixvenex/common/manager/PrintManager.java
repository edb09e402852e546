/*
 * Keeps a registry of print provider classes keyed by provider type. It lazily creates one
 * provider instance per type and device ID, then reuses it from a cache. The static initializer
 * loads a fixed list of bluetooth provider classes by name, which runs their static
 * initialization. Templates are cached by template code in the same way. Both caches read a
 * concurrent map without locking, then re-check under a dedicated lock before creating, so
 * concurrent callers share one instance. close shuts down every cached provider and empties both
 * caches.
 */
package com.ixvenex.common.manager;

import android.content.Context;

import com.ixvenex.printing.api.IPrintProvider;
import com.ixvenex.printing.api.PrintProviderTypeEnum;
import com.ixvenex.printing.core.PrintDefine;
import com.ixvenex.printing.core.dao.IPrintDAO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印管理器，专门用于打印与标签机之间的处理
 * 当前的主要思想是Provider添加注册机制，这样，默认情况下当前模块可以加载目前存在的一些标签机程序
 *
 * 并加入缓存机制，辅助部分数据初始化时使用
 */
public final class PrintManager {

    private static final Logger log = LoggerFactory.getLogger(PrintManager.class);

    /**
     * Filled by registerPrintProvider; a later registration for the same type replaces the earlier
     * class.
     */
    private static final Map<PrintProviderTypeEnum, Class<IPrintProvider>> providers = new ConcurrentHashMap<>();
    /**
     * Keyed by genPrintProviderUniqueId, e.g. "<code>_default" when no device ID is given.
     */
    private static final Map<String, IPrintProvider> providerCaches = new ConcurrentHashMap<>();
    private static final Object providerCacheLock = new Object();

    private static final Map<String, PrintDefine> printDefineCaches = new ConcurrentHashMap<>();
    private static final Object printDefineCacheLock = new Object();

    static {
        // A class that fails to load is skipped, and the remaining names are still tried.
        try {
            Class.forName("com.ixvenex.printing.core.bluetooth.B50WPrintProvider");
        } catch (Exception e) {

        }

        try {
            Class.forName("com.ixvenex.printing.core.bluetooth.LPK130PrintProvider");
        } catch (Exception e) {

        }

        try {
            Class.forName("com.ixvenex.printing.core.bluetooth.XT423PrintProvider");
        } catch (Exception e) {

        }

        try {
            Class.forName("com.ixvenex.printing.core.bluetooth.S60APrintProvider");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class.forName("com.ixvenex.printing.core.bluetooth.ZR138PrintProvider");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holding the provider lock blocks new providers from being cached during shutdown; a failing
     * close is logged, and the remaining providers are still closed.
     */
    public static void close() {
        synchronized (providerCacheLock) {
            for (Map.Entry<String, IPrintProvider> entry : providerCaches.entrySet()) {
                try {
                    entry.getValue().close();
                } catch (Exception e) {
                    log.error(e.getLocalizedMessage(), e);
                }
            }
            providerCaches.clear();
        }

        synchronized (printDefineCacheLock) {
            printDefineCaches.clear();
        }
    }

    /**
     * 取打印提供程序
     *
     * @param providerType PrintProviderTypeEnum 打印提供程序类型
     * @param deviceId     String 当前打印机的设备ID
     * @return 打印提供程序实例
     */
    public static IPrintProvider getPrintProvider(Context context, IPrintDAO dao, PrintProviderTypeEnum providerType, String deviceId, boolean autoConnected) {
        // context and dao are used only when the instance is first created; later calls get the
        // cached provider regardless of the arguments they pass.
        String uniqueId = genPrintProviderUniqueId(providerType, deviceId);
        IPrintProvider printProvider = providerCaches.get(uniqueId);

        if (printProvider == null) {
            synchronized (providerCacheLock) {
                // Re-read under the lock so that two threads missing the cache at the same time
                // create only one instance.
                printProvider = providerCaches.get(uniqueId);
                if (printProvider == null) {
                    Class<IPrintProvider> clazz = providers.get(providerType);
                    if (clazz != null) {
                        try {
                            // The registered class needs a public (Context, IPrintDAO)
                            // constructor; any reflection or constructor failure is rethrown
                            // unchecked, and nothing is cached.
                            printProvider = clazz.getConstructor(Context.class, IPrintDAO.class).newInstance(context, dao);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        log.error("找不到对应的打印提供程序[code=" + providerType.getCode() + "，description=" + providerType.getDescription());
                        throw new RuntimeException("找不到对应的打印提供程序");
                    }

                    providerCaches.put(uniqueId, printProvider);
                }
            }
        }

        // Connects only when asked to, when the device ID is non-blank and when the provider
        // reports itself disconnected; a blank ID returns the shared "default" provider
        // unconnected.
        if (autoConnected) {
            if (StringUtils.isNotBlank(deviceId)) {
                if (!printProvider.isDeviceConnected()) {
                    printProvider.connectDevice(deviceId);
                }
            }
        }

        return printProvider;
    }

    /**
     * 取打印机的打印模板
     *
     * @param templateCode String 打印模板代码
     * @return 打印模板
     */
    public static PrintDefine getPrintDefine(String templateCode, IPrintDAO dao) {
        // A null template code makes the concurrent map throw NullPointerException; dao matters
        // only on the first creation for a code.
        PrintDefine printDefine = printDefineCaches.get(templateCode);
        if (printDefine == null) {
            synchronized (printDefineCacheLock) {
                printDefine = printDefineCaches.get(templateCode);
                if (printDefine == null) {
                    // Each template is created once per code and kept until close.
                    printDefine = new PrintDefine(templateCode, -1.0f, -1.0f, dao);
                    printDefineCaches.put(templateCode, printDefine);
                }
            }
        }
        return printDefine;
    }

    /**
     * 注册打印提供程序
     *
     * @param providerType PrintProviderTypeEnum 打印提供程序类型
     * @param clazz        打印提供程序的类
     */
    public static void registerPrintProvider(PrintProviderTypeEnum providerType, Class<? extends IPrintProvider> clazz) {
        // A duplicate only triggers a warning; the put below still replaces the class, while
        // instances already cached from the old class stay in use until close.
        if (providers.containsKey(providerType)) {
            log.warn("注册了重复的打印提供程序[code=" + providerType.getCode()
                    + "，description=" + providerType.getDescription()
                    + "，className=" + clazz.getCanonicalName() + "]");
        }

        providers.put(providerType, (Class<IPrintProvider>) clazz);
    }

    /**
     * 生成PrintProvider的唯一ID
     * @param providerType
     * @param deviceId
     * @return
     */
    private static String genPrintProviderUniqueId(PrintProviderTypeEnum providerType, String deviceId) {
        // Null or blank device IDs all map to "default", so they share one provider per type.
        return providerType.getCode() + "_" +
                StringUtils.defaultIfBlank(deviceId, "default");
    }

}

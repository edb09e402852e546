/*
 * Runs the launcher's local-database code under Robolectric against a copy of the databases/mes.db
 * file. Each test first copies that file to LocalDBUtil.DB_PATH. The first test saves a user twice
 * and a function through UpdateFunction2LocalTask. It then reloads them through Environment and
 * LoadResourceFromLocalTask and checks the later token and the function's fields. The second test
 * saves one language twice and queries sys_language directly to read back the stored values.
 */
package com.ixvenex.common.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.javabeans.Language;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.common.util.TokenUtil;
import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.oba.model.FunctionListVo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's local database: the asset is copied, the user and the functions are stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    @Test
    public void functionsAreStoredAndReadBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(LocalDBUtil.copy(app, "databases" + File.separator + "mes.db", LocalDBUtil.DB_PATH, "mes.db"));

        TokenUtil.saveOrUpdateUserInfo(app, "U1", "张三", "zs", "T0", "20240101080000", "20240101080000", "G1", 7, "*");
        // The same user is saved again with token T1, so the token read back must be the later T1,
        // not T0.
        TokenUtil.saveOrUpdateUserInfo(app, "U1", "张三", "zs", "T1", "20240101090000", "20240101090000", "G1", 8, "*");
        Environment.readLastLoginUserFromLocalDB(app);
        assertEquals("U1", Environment.getUserId());
        assertEquals("T1", TokenUtil.getTokenFromLocalDB(app));

        // FunctionVo is read from JSON through JsonUtils, with ListOrder given as text.
        FunctionListVo.FunctionVo vo = JsonUtils.readValueToObject("{\"FunId\":\"F1\",\"FunType\":\"B\",\"FunTitle\":\"入库\","
                + "\"ObaIfWinId\":\"W1\",\"IconResId\":\"30T\",\"BaseResId\":\"C1\",\"ListOrder\":\"3\"}", FunctionListVo.FunctionVo.class);
        Map<String, FunctionNode> functions = new HashMap<>();
        functions.put("F1", new FunctionNode(vo));
        UpdateFunction2LocalTask save = new UpdateFunction2LocalTask(app, new ArrayList<>(), functions);
        // The main Looper is idled to run work posted to it, then get waits up to 10 seconds for
        // the task to end and throws if it fails or times out.
        save.execute();
        shadowOf(Looper.getMainLooper()).idle();
        save.get(10, TimeUnit.SECONDS);

        // The slot starts non-null so that a callback that never runs fails assertNull, and the
        // callback overwrites it with its error, or with null when loading succeeds.
        Exception[] result = {new Exception("not called")};
        new LoadResourceFromLocalTask(app, "U1", ex -> result[0] = ex).run();
        assertNull(result[0]);
        // The load fills the shared Environment.functions map, keyed by function id.
        FunctionNode read = Environment.functions.get("F1");
        assertEquals("入库", read.getFunTitle());
        assertEquals("W1", read.getObaIfWinId());
        assertEquals("30T", read.getIconResId());
        // A function read back from the database is marked local.
        assertTrue(read.isLocal());
    }

    /** A language saved again with changed fields replaces its stored row. */
    @Test
    public void languageSavedAgainIsUpdated() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(LocalDBUtil.copy(app, "databases" + File.separator + "mes.db", LocalDBUtil.DB_PATH, "mes.db"));
        UpdateLanguageTask save = new UpdateLanguageTask(app, new ArrayList<>());
        save.saveOrUpdateLanguage(app, new Language(app, new JSONObject(
                "{\"LggId\":\"en-US\",\"LggName\":\"English\",\"ListOrder\":\"2\",\"Remark\":\"\",\"Version\":\"1\"}")));
        save.saveOrUpdateLanguage(app, new Language(app, new JSONObject(
                "{\"LggId\":\"en-US\",\"LggName\":\"English (US)\",\"ListOrder\":\"2\",\"Remark\":\"\",\"Version\":\"2\"}")));
        DataTable stored = LocalAccess.executeQuery(app, LocalDBUtil.DB_FILENAME_MES,
                "select lggName, updateTime from sys_language where lggId = ?", new String[]{"en-US"});
        // Only one row exists after both saves, so the second save replaced the first.
        assertEquals(1, stored.getRows().size());
        assertEquals("English (US)", stored.getRows().get(0).get("lggName"));
        // updateTime holds the later Version, 2, as text.
        assertEquals("2", stored.getRows().get(0).get("updateTime"));
    }
}

-- Stand-in server (stubs/server): seed data. Users: admin / admin123 (role sa, every function and right);
-- zhang / zhang123 (role USER, password expired: logging in asks for a new password).

INSERT INTO SYS_USER VALUES ('ADMIN', 'admin', '管理员', 'G01', 'admin123', DATE '2099-12-31');
INSERT INTO SYS_USER VALUES ('U002', 'zhang', '张三', 'G02', 'zhang123', DATE '2020-01-01');
INSERT INTO SYS_USER_ROLE VALUES ('ADMIN', 'sa');
INSERT INTO SYS_USER_ROLE VALUES ('U002', 'USER');

INSERT INTO SYS_APP_SETTING VALUES ('*', '*', '{"allowUserChangeTheme":true,"allowUserToggleShortCut":true,'
  || '"communOption":{"refreshServerOption":{"serverIp":"127.0.0.1","port":1883},'
  || '"thirdPartAddress":"http://127.0.0.1:8605/api/Demo/Publish"},'
  || '"workbenchOptions":{"mainPageOption":{"funListRows":4,"isGroup":true},'
  || '"topRegionOption":{"shortCutPartOption":{"itemsOption":[{"funId":"F_ITEM","obaIfWinId":"W_DEMO_ITEM","order":1,"showInMenu":true}]}}}}');
INSERT INTO SYS_PARAMETER VALUES ('Workflow.AllowSelectAllUser', 'Y');
INSERT INTO SYS_PARAMETER VALUES ('Workflow.DefaultSelectAllUser', 'N');
INSERT INTO SYS_CLIENT_VERSION VALUES ('android', '19', '22.11.22a', '', '当前版本');

INSERT INTO SYS_LANGUAGE VALUES ('zh-CN', '简体中文', 1, '默认语言', '1');
INSERT INTO SYS_LANGUAGE VALUES ('en-US', 'English', 2, NULL, '1');
INSERT INTO SYS_FONT VALUES ('DEFAULT', 'zh-CN', 'sans-serif', 14, 'N', '1');
INSERT INTO SYS_FONT VALUES ('TITLE', 'zh-CN', 'sans-serif', 18, 'Y', '1');
INSERT INTO SYS_COLOR VALUES ('PRIMARY', '主色', 33, 150, 243, 255, '1');
INSERT INTO SYS_COLOR VALUES ('WARNING', '警告', 244, 67, 54, 255, '1');
INSERT INTO SYS_COLOR VALUES ('TEXT', '文字', 33, 33, 33, 255, '1');
INSERT INTO SYS_OBJ_HINT VALUES ('android_shell_ui', 'zh-CN', 'log_welcome', '欢迎使用');
INSERT INTO SYS_OBJ_HINT VALUES ('android_shell_ui', 'en-US', 'log_welcome', 'Welcome');
INSERT INTO SYS_OBJ_HINT VALUES ('android_shell_ui', 'en-US', 'action_login', 'Log in');
INSERT INTO SYS_OBJ_HINT VALUES ('android_shell_ui', 'zh-CN', 'action_update', '升级');
INSERT INTO SYS_OBJ_HINT VALUES ('android_shell_ui', 'zh-CN', 'text_found_new_version', '发现新版本');
INSERT INTO SYS_OBJ_HINT VALUES ('android_shell_ui', 'en-US', 'action_update', 'Update');
INSERT INTO SYS_OBJ_HINT VALUES ('android_shell_ui', 'en-US', 'text_found_new_version', 'New version found: ');

INSERT INTO SYSOB_CODEINFO VALUES ('UNIT', 'PCS', '个', 1, NULL);
INSERT INTO SYSOB_CODEINFO VALUES ('UNIT', 'BOX', '箱', 2, NULL);
INSERT INTO SYSOB_CODEINFO VALUES ('UNIT', 'KG', '千克', 3, NULL);
INSERT INTO SYSOB_CODEINFO VALUES ('UNIT', 'DOZ', '打', 4, 'Y');
INSERT INTO SYSOB_CODEINFO VALUES ('SYSWorkFlowUL', '1', '一般', 1, NULL);
INSERT INTO SYSOB_CODEINFO VALUES ('SYSWorkFlowUL', '2', '紧急', 2, NULL);
INSERT INTO SYSOB_CODEINFO VALUES ('SYSWorkFlowUL', '3', '特急', 3, NULL);

-- a 32x32 PNG logo
INSERT INTO SYS_MATERIAL VALUES ('LOGO', '登录页标志', 'Login', 'png', '1', '20240101000000',
  X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA3000000364944415478DA63F84F63C0306A014916284EFB4C15346AC1A805C3C5025233D4A805A3160C470B468B8A510B46AA05A34DC701B10000B4F4A348854147FF0000000049454E44AE426082');
INSERT INTO SYS_RESOURCE VALUES ('RES_ICONFONT', 'iconfont-map.json', '1', 'IconFont', 'fonts',
  STRINGTOUTF8('[{"ICON_ID":"ICON_ITEM","ICON_CODE":"e601"},{"ICON_ID":"ICON_QUERY","ICON_CODE":"e602"}]'));
INSERT INTO SYS_SVG_ICON VALUES ('IconICON_ITEM', 'M5,5 L25,5 L25,25 L5,25 Z M9,9 L9,21 L21,21 L21,9 Z');
INSERT INTO SYS_SVG_ICON VALUES ('IconICON_QUERY', 'M4,4 L20,4 L20,20 L4,20 Z M18,18 L27,27 L25,28 L16,19 Z');
INSERT INTO SYS_ICONFONT VALUES ('ICON_ITEM', '1', 'e601', '物料', 'N', 'iconfont.ttf');
INSERT INTO SYS_ICONFONT VALUES ('ICON_QUERY', '2', 'e602', '查询', 'N', 'iconfont.ttf');

-- the menu: two groups, two functions over the one demo definition (W_DEMO_ITEM), told apart by parameter MODE
INSERT INTO SYS_FUNCTION VALUES ('G_BASE', 'M', '基础资料', '基础', NULL, NULL, NULL, NULL, 1, 'Y', NULL);
INSERT INTO SYS_FUNCTION VALUES ('G_QUERY', 'M', '查询统计', '查询', NULL, NULL, NULL, NULL, 2, 'Y', NULL);
INSERT INTO SYS_FUNCTION VALUES ('F_ITEM', 'B', '物料维护', '物料', 'W_DEMO_ITEM', 'ICON_ITEM', 'Blue', 'G_BASE', 1, 'Y', NULL);
INSERT INTO SYS_FUNCTION VALUES ('F_ITEM_VIEW', 'B', '物料查询', '物料查询', 'W_DEMO_ITEM', 'ICON_QUERY', 'Green', 'G_QUERY', 1, 'Y', NULL);
INSERT INTO SYS_ROLE_FUNCTION VALUES ('sa', 'F_ITEM');
INSERT INTO SYS_ROLE_FUNCTION VALUES ('sa', 'F_ITEM_VIEW');
INSERT INTO SYS_ROLE_FUNCTION VALUES ('USER', 'F_ITEM_VIEW');
INSERT INTO SYS_FUNCTION_DEFINE VALUES ('W_DEMO_ITEM', '1', '2024-01-01 00:00:00', 'W_DEMO_ITEM.json');
INSERT INTO SYS_FUN_PARAMETER VALUES ('F_ITEM', 'MODE', 'EDIT');
INSERT INTO SYS_FUN_PARAMETER VALUES ('F_ITEM_VIEW', 'MODE', 'VIEW');
INSERT INTO SYS_FUN_PERMISSION VALUES ('W_DEMO_ITEM', 'USER', 'DEL', 'F', 'N', NULL);

INSERT INTO SYS_AUTONO VALUES ('ITEM', 'IT', 4, 3);
INSERT INTO SYS_SAD VALUES ('SAD_ITEM_RENAME', 'UPDATE DEMO_ITEM SET ITEM_NAME = :NAME, UPDATE_TIME = SYSDATE WHERE ITEM_CODE = :CODE');
INSERT INTO SYS_SAD VALUES ('SAD_ITEM_INFO', 'SELECT ITEM_NAME AS NAME, QTY FROM DEMO_ITEM WHERE ITEM_CODE = :CODE');

INSERT INTO DEMO_ITEM VALUES ('IT0001', '螺栓 M8', 120, DATE '2024-01-02');
INSERT INTO DEMO_ITEM VALUES ('IT0002', '螺母 M8', 300, DATE '2024-01-02');
INSERT INTO DEMO_ITEM VALUES ('IT0003', '垫圈 8mm', 85.5, DATE '2024-01-03');

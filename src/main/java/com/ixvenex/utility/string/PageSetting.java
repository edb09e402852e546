/*
 * Keeps the function list size level in a static field backed by SPUtil storage, and derives the
 * icon size, item width and text size from it. Call registerContext before
 * loadFromSharedPreferences or setFunctionListItemSizeLevel, because both pass the stored context
 * to SPUtil. Until the load runs the level is 0, which maps to the default sizes.
 */
package com.ixvenex.utility.string;

import android.content.Context;

import com.ixvenex.utility.SPUtil;

/**
 * 功能说明：功能列表图标大小设置
 */


public class PageSetting {

	private final static int FUNCTION_LIST_ITEM_SIZE_LEVEL_DEFAULT_VALUE = 1;
	private static int FUNCTION_LIST_ITEM_SIZE_LEVEL;
	private static Context context;
	private final static String FUNCTION_LIST_ITEM_SIZE_LEVEL_KEY = "FUNCTION_LIST_ITEM_SIZE_LEVEL";


	public static void loadFromSharedPreferences(){
        FUNCTION_LIST_ITEM_SIZE_LEVEL =
				SPUtil.getInt(context,FUNCTION_LIST_ITEM_SIZE_LEVEL_KEY,
						FUNCTION_LIST_ITEM_SIZE_LEVEL_DEFAULT_VALUE
				);
	}

	/**
	 * 当前功能列表项的大小级别
	 * @return
	 */
    public static int getFunctionListItemSizeLevel() {
        return FUNCTION_LIST_ITEM_SIZE_LEVEL;
    }
	/**
	 * 设置并保存功能列表项的大小级别。
	 * 2 = 90 , 3 = 120 , 4 = 200 , 其他 = 60
	 */
    public static void setFunctionListItemSizeLevel(int functionListItemSizeLevel) {
        FUNCTION_LIST_ITEM_SIZE_LEVEL = functionListItemSizeLevel;
	    SPUtil.setInt(context,FUNCTION_LIST_ITEM_SIZE_LEVEL_KEY,FUNCTION_LIST_ITEM_SIZE_LEVEL);
    }

    public static void registerContext(Context context){
		PageSetting.context = context;
	}

	/**
	 * Width is the icon size plus 20; for example, level 3 gives 120 + 20 = 140.
	 */
	public static int getFunctionListItemWidth(){
	    return getFunctionListItemIconSize()+20;
	}
	/**
	 * Level 1 (the stored default), level 0 before loading, and any unlisted level all give 60.
	 */
	public static int getFunctionListItemIconSize(){
		int level = getFunctionListItemSizeLevel();
		int size = 60 ;
		switch (level) {
			case 2:
				size = 90;
				break;
			case 3:
				size = 120;
				break;
			case 4:
				size = 200;
				break;
			default:
				size = 60;
				break;
		}
		return size ;
	}
	/**
	 * Text sizes follow the same level mapping as the icons: levels 2, 3 and 4 give 15, 20 and 35,
	 * and every other level gives 10.
	 */
	public static int getFunctionListItemTextSize(){
		int level = getFunctionListItemSizeLevel();
		int size = 10 ;
		switch (level) {
			case 2:
				size = 15;
				break;
			case 3:
				size = 20;
				break;
			case 4:
				size = 35;
				break;
			default:
				size = 10;
				break;
		}
		return size ;
	}

}

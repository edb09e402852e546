/*
 * Turns a flat map of function nodes, keyed by function id, into a tree and publishes the top
 * level through static getters. Constructing an instance clears and rebuilds the static root maps
 * and lists and links each child into its parent's collections. It then sorts the root lists by
 * list order and asks every root to sort its own children. All state is static, so the most recent
 * construction replaces what earlier ones built. Before the first construction, getFunction
 * returns null.
 */
package com.ixvenex.common.javabeans;

import com.ixvenex.common.javabeans.function.FunctionNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TreeFunction {

	private static Map<String, FunctionNode> function;
	private static Map<String, FunctionNode> functionB = new HashMap<String, FunctionNode>();
	private static Map<String, FunctionNode> functionM = new HashMap<String, FunctionNode>();
	private static List<FunctionNode> listsB = new ArrayList<FunctionNode>();
	private static List<FunctionNode> listsM = new ArrayList<FunctionNode>();

	public TreeFunction(Map<String, FunctionNode> function) {

		TreeFunction.function = function;

		functionB.clear();
		functionM.clear();

		listsB.clear();
		listsM.clear();

		// A node with an empty parent id is a root: type B or U goes to the B group, and any other
		// type, including a null one, to the M group. A child whose parent id is not a key of the
		// map is left out of the tree.
		for (Map.Entry<String, FunctionNode> entry : function.entrySet()) {
			String funcKey = entry.getKey();
			FunctionNode funcNode = entry.getValue();
			String funType = funcNode.getFunType();
			String parentFunKey = funcNode.getParentFunId();

			if (StringUtils.isEmpty(parentFunKey)) {
				if ("B".equalsIgnoreCase(funType)
						|| "U".equalsIgnoreCase(funType)) {
					// 'B' and 'U' types are grouped as functionB
					functionB.put(funcKey, funcNode);
					listsB.add(funcNode);
				} else {
					// all other types are grouped as functionM
					functionM.put(funcKey, funcNode);
					listsM.add(funcNode);
				}
			} else {
				FunctionNode funcNodeParent = function.get(parentFunKey);
				if (null != funcNodeParent) {
					funcNodeParent.getFunctions().put(funcKey, funcNode);
					funcNodeParent.getLists().add(funcNode);
					if (funType.equalsIgnoreCase("B")
							|| funType.equalsIgnoreCase("U")) {
						// 'B' and 'U' types are grouped as functionB
						funcNodeParent.getFunctionB().put(funcKey, funcNode);
						funcNodeParent.getListsB().add(funcNode);
					} else {
						// all other types are grouped as functionM
						funcNodeParent.getFunctionM().put(funcKey, funcNode);
						funcNodeParent.getListsM().add(funcNode);
					}

				}
			}
		}

		listsB = this.sortFun(listsB);
		listsM = this.sortFun(listsM);
		this.sortChildFun();

	}

	private void sortChildFun() {
		for (String key : TreeFunction.functionM.keySet()) {
			TreeFunction.functionM.get(key).sortChildFun();
		}
		for (String key : TreeFunction.functionB.keySet()) {
			TreeFunction.functionB.get(key).sortChildFun();
		}
	}

	/**
	 * Sorts the list in place by ascending listOrder and returns the same list. For example,
	 * orders 3, 1, 2 become 1, 2, 3, and equal orders keep their prior order because
	 * Collections.sort is stable.
	 */
	private List<FunctionNode> sortFun(List<FunctionNode> list) {
		Collections.sort(list, new Comparator<FunctionNode>() {
			@Override
			public int compare(FunctionNode arg0, FunctionNode arg1) {
				int x = arg0.getListOrder();
				int y = arg1.getListOrder();
				if (x > y) {
					return 1;
				} else if (x == y) {
					return 0;
				} else {
					return -1;
				}

			}
		});

		return list;
	}

	public static Map<String, FunctionNode> getFunction() {
		return function;
	}

	public static Map<String, FunctionNode> getFunctionB() {
		return functionB;
	}

	public static Map<String, FunctionNode> getFunctionM() {
		return TreeFunction.functionM;
	}

	public static List<FunctionNode> getListsB() {
		return listsB;
	}

	public static List<FunctionNode> getListsM() {
		return listsM;
	}

}

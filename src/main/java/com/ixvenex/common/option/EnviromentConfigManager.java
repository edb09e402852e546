/*
 * Copies a user's personal options onto the shared application options held in Environment, and
 * creates those application options first when they are absent. If there are no personal options,
 * merge returns without changing anything. Otherwise it always overwrites grouping, the embedded
 * functions, the shortcut settings and the start-up mode. The row count and window bounds are
 * copied only when they are zero or more, so the -1 that PersonalOptions stores for a missing key
 * keeps the current value.
 */
package com.ixvenex.common.option;

import com.ixvenex.common.Environment;
import com.ixvenex.common.options.ApplicationOptions;
import com.ixvenex.common.options.WorkbenchOptions;
import com.ixvenex.common.options.enumeration.StartUpWindowModeEnum;
import com.ixvenex.common.options.workbench.MainPageOption;
import com.ixvenex.common.options.workbench.TopRegionOptions;

import org.apache.commons.lang3.StringUtils;

public class EnviromentConfigManager {

    // Applies the personal options onto the application options
    public static void merge() {
        ApplicationOptions opt = Environment.applicationOptions;
        if (opt == null) {
            opt = new ApplicationOptions();
            Environment.applicationOptions = opt;
        }

        PersonalOptions perOption = Environment.personalOptions;
        if (perOption == null) {
            return;
        }
        WorkbenchOptions workbenchOption = opt.getWorkbenchOptions();
        TopRegionOptions topRegionOpt = workbenchOption.getTopRegionOption();
        MainPageOption mainPageOption = workbenchOption.getMainPageOption();

        mainPageOption.setIsGroup(perOption.isGroup);
        if (perOption.funListRows > -1) {
            mainPageOption.setFunListRows(perOption.funListRows);
        }

        mainPageOption.setEmbeddedFuns(perOption.embeddedFuns);

        topRegionOpt.setShortCutPartOption(perOption.shortCutPartOption);

        // A blank mode string passes null to forCode. A non-numeric one makes parseInt throw
        // NumberFormatException after the workbench fields above have already been changed.
        opt.setStartUpWindowMode(StartUpWindowModeEnum.forCode(
                StringUtils.isBlank(perOption.startUpWindowMode) ? null : Integer.parseInt(perOption.startUpWindowMode)));

        // For example, a personal top of 0 is copied and widened to 0.0, while -1 leaves opt.top
        // unchanged.
        if (perOption.top > -1) {
            opt.top = perOption.top;
        }
        if (perOption.left > -1) {
            opt.left = perOption.left;
        }
        if (perOption.width > -1) {
            opt.width = perOption.width;
        }
        if (perOption.height > -1) {
            opt.height = perOption.height;
        }
    }
}

/*
 * Empty abstract subclass of TopBarSupportingFragment that declares no members of its own.
 */
package com.ixvenex.workflow;

import com.ixvenex.common.arch.TopBarSupportingFragment;

public abstract class JobFlowInterfaceSupportingFragment extends TopBarSupportingFragment {
}

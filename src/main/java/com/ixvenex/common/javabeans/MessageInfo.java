package com.ixvenex.common.javabeans;

import lombok.Getter;
import lombok.Setter;

/**
 * A pushed message (JSON): its topic, the receivers as comma-separated user and group ids, and
 * its content.
 */
@Getter
@Setter
public class MessageInfo {
    private String topic;
    private String toUsers;
    private String toGroups;
    private String content;
}

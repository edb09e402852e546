package com.ixvenex.message.api.enums;

public enum ProtocolType {
    HTTP("http://", "http 协议"),
    TCP("tcp://", "tcp 协议");
    private final String value;
    private final String desc;

    ProtocolType(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static ProtocolType forValue(String code) {
        ProtocolType[] types = ProtocolType.values();
        for (int i = 0; i < types.length; i++) {
            if (code.trim().equals(types[i].getValue())) {
                return types[i];
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}

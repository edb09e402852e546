/*
 * A runtime exception that carries a function id string alongside its own message. Constructors
 * given an ObaFunction take its getFunId, or an empty string when it is null.
 */
package com.ixvenex.obacon;

/**
 * OBAException在Exception的基础上增加了功能号维度，
 * 以字符串存储功能ID，而不是以ObaFunction对象存储
 */

public class  OBAException extends RuntimeException {

    private static final long serialVersionUID = 4810642960424740621L;

    //----------------------------属性------------------------------//
    private String obaFunId = "";
    private String message;

    //--------------------------方法--------------------------------//

    public OBAException(ObaFunction manager, Exception ex) {
        super(ex);
        obaFunId = (manager != null)?manager.getFunId():"";
        // The message is copied from the cause, and getMessage returns this stored field rather
        // than the superclass text.
        message = ex.getMessage();
    }
    /**
     * Constructors that take a message text set no cause.
     */
    public OBAException(ObaFunction manager, String Msg) {
        obaFunId = (manager != null)?manager.getFunId():"";
        message = Msg;
    }

    public OBAException(String funId, Exception ex) {
        super(ex);
        obaFunId = funId ;
        message = ex.getMessage();
    }
    public OBAException(String funId, String Msg) {
        obaFunId = funId ;
        message = Msg;
    }

    /// <summary>
    /// 所属功能编码
    /// </summary>
    public String getFunId() {
        return obaFunId;
    }
    protected void setFunId(String value) {
        obaFunId = value;
    }

    @Override
    public String getMessage(){
        return message;
    }
    protected void setMessage(String Msg){
        this.message = Msg;
    }
}

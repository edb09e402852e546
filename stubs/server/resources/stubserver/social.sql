-- Stand-in server (stubs/server): accounts of outside sign-in services bound to users (/user/*, SocialEndpoints).
CREATE TABLE SYS_SOCIAL_BINDING (USER_ID VARCHAR2(40), SERVICE VARCHAR2(20), SERVICE_USER_NAME VARCHAR2(100),
  PRIMARY KEY (USER_ID, SERVICE));

/*
 * Looks up one user in a Microsoft Active Directory domain over LDAP by account name. The public
 * lookup binds with an admin account through the private login step, turns the dotted domain into
 * a DC= search base, searches the whole subtree with an escaped filter, and copies four attributes
 * into a DomainUser. The existence check is a thin wrapper over the same lookup. The context
 * opened by each lookup is closed in a finally block through closeDirContext, which logs close
 * errors instead of throwing them.
 */
package com.ixvenex.common.util.ldap;

import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微软活动目录查询工具类-based LDAP
 */
public class MicrosoftActiveDirectoryHelper {
    /**
     * Used only by closeDirContext, which logs close failures at debug level.
     */
    private final static Logger logger = LoggerFactory.getLogger(MicrosoftActiveDirectoryHelper.class);


    /**
     * Sample entry point that runs one lookup with fixed arguments and prints the result through
     * DomainUser.toString.
     */
    public static void main(String[] args) {
        MicrosoftActiveDirectoryHelper.DomainUser domainUser = MicrosoftActiveDirectoryHelper.findUserByAccountName(
                "192.168.0.200", 389, "test.corp.example"
                , "admin.user", "<password>"
                , "sample.user"    //账号
        );
        System.out.println(domainUser);
    }


    /**
     *
     * @param host 域控服务器ip
     */
    private static DirContext login(final String host, int port, final String domain, final String username, final String password) {
        DirContext dirContext;
        try {
            String server = "ldap://" + host + ":" + port;
            //域的账号登录格式一般是userName@domain
            final String account = username.indexOf(domain) > 0 ? username : StringUtils.join(new String[]{username, domain}, "@");
            // The anonymous Hashtable subclass fills the JNDI environment in its instance
            // initializer. The Sun JNDI LDAP provider reads the connect timeout in milliseconds,
            // so 3000 bounds only connection setup.
            Hashtable<String, String> env = new Hashtable<String, String>() {
                {

                    //指定身份认证方式
                    put(Context.SECURITY_AUTHENTICATION, "simple");
                    //指定用户名
                    put(Context.SECURITY_PRINCIPAL, account);
                    //指定密码
                    put(Context.SECURITY_CREDENTIALS, password);

                    //指定LDAP系统需要使用的初始工厂类
                    put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
                    //指定服务器连接的URL地址
                    put(Context.PROVIDER_URL, server);

                    //超时设置
                    put("com.sun.jndi.ldap.connect.timeout", "3000");
                }
            };
            // Creating the InitialDirContext performs the simple bind, so rejected credentials or
            // an unreachable server surface here rather than at search time.
            dirContext = new InitialDirContext(env);
        } catch (AuthenticationException ae) {
            // AuthenticationException and CommunicationException get their own messages and must
            // be caught before the general Exception. Every failure is wrapped in a
            // RuntimeException, so login never returns null.
            throw new RuntimeException("身份验证失败!", ae);
        } catch (CommunicationException ce) {
            throw new RuntimeException("AD域连接失败!", ce);
        } catch (Exception e) {
            throw new RuntimeException("身份验证未知异常!", e);
        }
        return dirContext;
    }

    /**
     * Binds with the admin account and returns null when no entry matches; a failed bind, connection
     * or search is thrown as a RuntimeException. If several entries match, the last one with
     * attributes wins.
     */
    public static DomainUser findUserByAccountName(String host, int port, String domain, String adminUsername, String adminPassword, String accountName) {
        DirContext context = null;
        DomainUser domainUser = null;
        try {
            // A failed bind throws before the search, so context stays null and the finally block
            // has nothing to close.
            context = login(host, port, domain, adminUsername, adminPassword);

            String searchBase = "";    //根节点
            // For example, test.corp.example becomes DC=test,DC=corp,DC=example. A blank domain
            // leaves an empty base, which searches from the root of the bound context.
            if (StringUtils.isNotBlank(domain)) {
                //com.company ->  DC=com,DC=company
                searchBase = "DC=" + StringUtils.join(domain.split("\\."), ",DC=");
            }
            SearchControls controls = new SearchControls();
            // Subtree scope finds the account in any nested container below the base, not only
            // directly under it.
            controls.setSearchScope(SearchControls.SUBTREE_SCOPE);


            // Escaping keeps filter syntax literal, e.g. a*b gives (SAMAccountName=a\2ab) rather
            // than a wildcard match. A null account name yields the text (SAMAccountName=null).
            String searchFilter = "(SAMAccountName=" + escapeFilterValue(accountName) + ")";
            //返回指定字段信息
            String[] returnAttributes = {                        //这是你返回指定字段信息
                    "url",
                    "employeeID",                                //员工号
                    "mail",                                        //电邮
                    "name",                                        //用户显示名称
                    "userPrincipalName",                        //用户的登录名
                    "physicalDeliveryOfficeName",                //办公室
                    "departmentNumber",                            //部门编号
                    "telephoneNumber",                            //电话号码
                    "homePhone",                                //住宅电话
                    "mobile",                                    //手机
                    "department",                                //单位
                    "sAMAccountName",                            //登录名
                    "whenChanged"
            };
            // More attributes are requested than are copied; only name, whenChanged,
            // sAMAccountName and userPrincipalName reach the DomainUser.
            controls.setReturningAttributes(returnAttributes);
            NamingEnumeration<SearchResult> answer = context.search(searchBase, searchFilter, controls);

            while (answer.hasMoreElements()) {
                SearchResult sr = answer.next();
                Attributes attributes = sr.getAttributes();
                if (attributes == null) {
                    continue;
                }
                // A fresh object for each entry means fields from earlier matches are dropped, not
                // merged.
                domainUser = new DomainUser();
                NamingEnumeration<? extends Attribute> namingEnumeration = attributes.getAll();
                while (namingEnumeration.hasMore()) {
                    Attribute attribute = namingEnumeration.next();
                    String id = attribute.getID();
                    // Only the first value of a multi-valued attribute is kept, and a null value
                    // becomes an empty string.
                    String value = ObjectUtils.defaultIfNull(attribute.get(0), "").toString();
                    // IDs are compared case-insensitively because the server may return them in a
                    // different case than requested.
                    if (StringUtils.equalsIgnoreCase(id, "name")) {
                        domainUser.setName(value);
                    } else if (StringUtils.equalsIgnoreCase(id, "whenChanged")) {
                        domainUser.setWhenChanged(value);
                    } else if (StringUtils.equalsIgnoreCase(id, "sAMAccountName")) {
                        domainUser.setSamAccountName(value);
                    } else if (StringUtils.equalsIgnoreCase(id, "userPrincipalName")) {
                        domainUser.setUserPrincipalName(value);
                    }
                }
            }
            context.close();

        } catch (Exception e) {
            // The error is passed on, so callers can tell a failure from a missing account.
            e.printStackTrace();
            // Checked naming errors are wrapped, while RuntimeExceptions such as those from login
            // pass through unchanged.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        } finally {
            // Runs on success and failure alike; closeDirContext accepts a null or already closed
            // context.
            closeDirContext(context);
        }
        return domainUser;
    }

    /**
     * 转义 LDAP 过滤器中的特殊字符 (RFC 4515)
     */
    private static String escapeFilterValue(String value) {
        // A null value passes through as null, and the caller then concatenates it as text.
        if (value == null) {
            return null;
        }
        // Each special character becomes three characters, e.g. a(b) becomes a\28b\29. A single
        // pass over the input means an inserted backslash is never escaped again.
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\':
                    sb.append("\\5c");
                    break;
                case '*':
                    sb.append("\\2a");
                    break;
                case '(':
                    sb.append("\\28");
                    break;
                case ')':
                    sb.append("\\29");
                    break;
                case '\0':
                    sb.append("\\00");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Each call costs a full bind and subtree search, because it delegates to
     * findUserByAccountName.
     */
    public static boolean existUserByAccountName(String host, int port, String domain, String adminUsername, String adminPassword, String accountName) {
        // Returns false for a missing account; a connection or bind failure is thrown.
        DomainUser domainUser = findUserByAccountName(host, port, domain, adminUsername, adminPassword, accountName);
        return domainUser != null;
    }

    /**
     * Accepts null and swallows close errors, so calling it from a finally block cannot replace
     * the exception already in flight.
     */
    public static void closeDirContext(DirContext ctx) {
        if (ctx != null) {
            try {
                ctx.close();
            } catch (Exception e) {
                logger.debug("DirContext close failure", e);
            }
        }
    }


    /**
     * Holds four directory attributes as strings, each null until the lookup finds it; whenChanged
     * stays as the raw text the server returned.
     */
    public static class DomainUser {
        private String name;

        private String samAccountName;

        private String userPrincipalName;

        private String whenChanged;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWhenChanged() {
            return whenChanged;
        }

        public void setWhenChanged(String whenChanged) {
            this.whenChanged = whenChanged;
        }

        public String getSamAccountName() {
            return samAccountName;
        }

        public void setSamAccountName(String samAccountName) {
            this.samAccountName = samAccountName;
        }

        public String getUserPrincipalName() {
            return userPrincipalName;
        }

        public void setUserPrincipalName(String userPrincipalName) {
            this.userPrincipalName = userPrincipalName;
        }

        @Override
        public String toString() {
            return "DomainUser{" +
                    "name='" + name + '\'' +
                    ", whenChanged='" + whenChanged + '\'' +
                    ", samAccountName='" + samAccountName + '\'' +
                    ", userPrincipalName='" + userPrincipalName + '\'' +
                    '}';
        }
    }
}

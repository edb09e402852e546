/*
 * Runs the directory account lookup against an UnboundID in-memory server built for each test. The
 * server holds one domain entry and one user with the attributes the lookup reads. An interceptor
 * turns name@domain binds into CN=name binds, so the service account can log in in that form. The
 * test then checks a found user, a wrong password and an unknown name.
 */
package com.ixvenex.common.util.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.SimpleBindRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The domain account lookup, against an in-memory directory on this machine (accounts bind as name@domain, as on AD). */
@RunWith(RobolectricTestRunner.class)
public class MicrosoftActiveDirectoryHelperTest {
    private InMemoryDirectoryServer server;

    @Before
    public void start() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("DC=test,DC=corp,DC=example");
        // A null schema switches off schema checking, so the user entry's objectClass and
        // attributes need no schema definitions.
        config.setSchema(null);
        // Port 0 lets the listener pick a free port, which is read back with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", java.net.InetAddress.getByName("127.0.0.1"), 0, null));
        // A bind as CN=admin.user succeeds with the password secret.
        config.addAdditionalBindCredentials("CN=admin.user", "secret");
        config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
            @Override
            public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) {
                SimpleBindRequest bind = request.getRequest();
                if (bind.getBindDN().endsWith("@test.corp.example")) {
                    request.setRequest(new SimpleBindRequest("CN=" + bind.getBindDN().split("@")[0], bind.getPassword().getValue()));
                }
            }
        });
        server = new InMemoryDirectoryServer(config);
        server.add("dn: DC=test,DC=corp,DC=example", "objectClass: domain", "dc: test");
        server.add("dn: CN=Sample User,DC=test,DC=corp,DC=example", "objectClass: user", "name: Sample User",
                "sAMAccountName: sample.user", "userPrincipalName: sample.user@test.corp.example", "whenChanged: 20240101000000.0Z");
        server.startListening();
    }

    @After
    public void stop() {
        // Passing true also closes any open client connections.
        server.shutDown(true);
    }

    @Test
    public void findsTheAccountReportsNoneOnUnknownNameAndFailsOnWrongPassword() {
        int port = server.getListenPort();
        MicrosoftActiveDirectoryHelper.DomainUser user = MicrosoftActiveDirectoryHelper.findUserByAccountName(
                "127.0.0.1", port, "test.corp.example", "admin.user", "secret", "sample.user");
        assertEquals("Sample User", user.getName());
        assertEquals("sample.user", user.getSamAccountName());
        assertEquals("sample.user@test.corp.example", user.getUserPrincipalName());
        assertEquals("20240101000000.0Z", user.getWhenChanged());

        // A wrong password surfaces as a RuntimeException carrying the helper's fixed message.
        assertEquals("身份验证失败!", assertThrows(RuntimeException.class, () -> MicrosoftActiveDirectoryHelper.existUserByAccountName(
                "127.0.0.1", port, "test.corp.example", "admin.user", "wrong", "sample.user")).getMessage());
        // An account name that matches no entry, here containing the filter characters * and ),
        // gives false rather than an error.
        assertEquals(false, MicrosoftActiveDirectoryHelper.existUserByAccountName("127.0.0.1", port, "test.corp.example", "admin.user", "secret", "no*body)"));
    }
}

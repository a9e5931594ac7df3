/*
 * Checks the did-you-know loader and the first-login flag. Each test points the JVM's HTTP proxy
 * properties at a loopback port. That port has either the stub DykServer, a one-off HttpServer
 * with crafted JSON, or nothing listening at all. The background search is called either through
 * the activity, which means polling until the data arrives, or directly through doInBackground,
 * whose returned status string is checked along with GameManager.m_data. The @After method stops
 * any server and clears the proxy properties, so that later tests in the same JVM are not routed
 * to a dead port.
 */
package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import dykserver.DykServer;

/** Did-you-know data, fetched through the JVM's proxy settings from a server on this machine. */
public class DykTest extends GameTestBase {
    /**
     * Holds the server a test started, so that stop() can shut it down. It stays null in tests
     * that start none.
     */
    HttpServer server;

    void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void loadDykFillsDataFromTheServer() throws InterruptedException {
        try {
            // Port 0 lets the system choose a free port, and the port is then read back from the
            // server's address.
            server = DykServer.start(0, "stubs/dykserver/dyk.txt");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        proxyTo(server.getAddress().getPort());
        activity.loadDYK();
        // The load runs in the background, so the test polls for up to 200 rounds of 20 ms sleep
        // plus a 0.02 s frame, stopping once four entries are present.
        for (int i = 0; i < 200 && GameManager.m_data.size() < 4; i++) {
            Thread.sleep(20);
            run(0.02);
        }
        assertEquals(4, GameManager.m_data.size());
        SearchManager.DataResults d = GameManager.m_data.get(3);
        assertEquals(4, d.id);
        assertEquals("A \"duck\" is a batsman out for no runs.", d.desc);
        assertEquals("images/dyk/duck.png", d.fpath);
    }

    @Test
    public void nothingListeningIsNoConnection() throws Exception {
        int port;
        // Binds a free loopback port and closes it again right away, so that nothing is listening
        // when the proxy is aimed at it.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        proxyTo(port);
        GameManager.m_data = new java.util.ArrayList<SearchManager.DataResults>();
        assertEquals("NoConnection", new SearchManager(activity).new SearchBackground().doInBackground("10"));
        assertTrue(GameManager.m_data.isEmpty());
    }

    @Test
    public void unexpectedJsonKeepsWhatWasRead() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // The second entry has a string Id. Reading stops there, the call returns "NoRecord",
            // and only the entry before it stays in m_data.
            byte[] body = "{\"GetDataResult\":[{\"Id\":7,\"desc\":\"a\",\"fpath\":\"b\"},{\"Id\":\"x\"}]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        proxyTo(server.getAddress().getPort());
        GameManager.m_data = new java.util.ArrayList<SearchManager.DataResults>();
        assertEquals("NoRecord", new SearchManager(activity).new SearchBackground().doInBackground("10"));
        assertEquals(1, GameManager.m_data.size());
        assertEquals(7, GameManager.m_data.get(0).id);
    }

    @Test
    public void firstLoginIsTrueOnce() {
        // A second SearchManager sees the first one's record, so the flag is true only on the
        // first call.
        assertTrue(new SearchManager(activity).CkeckForFirstLogin());
        assertFalse(new SearchManager(activity).CkeckForFirstLogin());
    }
}

/*
 * Tests the device listener and host-type reporting. The listener test runs DeviceEventListener on
 * a daemon thread, reads the port it writes to port.info, and checks that each of two connections
 * reaches the shared queue. The second test occupies the port first and expects run() to return
 * without recording a port. The host test restores the static host type in a finally block.
 */
package zaltevo.versioned.agent;

import static org.junit.Assert.*;

import org.junit.Test;
import zaltevo.versioned.symbol.UnicodeTranslator;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

public class AgentTest
{
    @Test(timeout = 20000)
    public void listenerWritesPortAndQueuesEachConnection() throws Exception
    {
        File portInfo = new File("port.info");
        // Deleting an old port.info keeps the wait below from picking up a port written by an
        // earlier run.
        portInfo.delete();
        AgentServer server = new AgentServer();
        Thread listener = new Thread(new DeviceEventListener(server));
        listener.setDaemon(true);
        listener.start();
        while (portInfo.length() == 0)
        {
            Thread.sleep(10);
        }
        int port = Integer.parseInt(Files.readString(portInfo.toPath()));

        for (int i = 0; i < 2; i++)
        {
            try (Socket client = new Socket("127.0.0.1", port))
            {
                Socket queued = DeviceEventQueue.getEventQueueObj().poll(10, TimeUnit.SECONDS);
                // The accepted socket's remote port equals the client's local port, which ties the
                // queued socket to this connection.
                assertEquals(client.getLocalPort(), queued.getPort());
                queued.close();
            }
        }
        assertEquals(port, server.m_DeviceListenerPortNumber);
    }

    @Test(timeout = 20000)
    public void listenerReturnsWhenPortIsTaken() throws Exception
    {
        try (ServerSocket taken = new ServerSocket(0))
        {
            AgentServer server = new AgentServer();
            server.m_devEvntPort = taken.getLocalPort();
            new DeviceEventListener(server).run();
            assertEquals(0, server.m_DeviceListenerPortNumber);
        }
    }

    @Test
    public void hostTypeIsReportedAndOverridden() throws Exception
    {
        try
        {
            AgentServer.m_CmdLineHostType = "";
            HCAHost host = new HCAHost();
            assertEquals("LNX", host.getHostType());
            assertArrayEquals(UnicodeTranslator.getBytes(host.getHostNameString()),
                host.getHostName().getValue());

            // Each of these types is reported as LNX, while LNXALUA passes through unchanged.
            for (String type : new String[] {"OES", "OESCL", "LNXCL"})
            {
                AgentServer.m_CmdLineHostType = type;
                assertEquals("LNX", new HCAHost().getHostType());
            }
            AgentServer.m_CmdLineHostType = "LNXALUA";
            assertEquals("LNXALUA", new HCAHost().getHostType());
        }
        finally
        {
            AgentServer.m_CmdLineHostType = "";
        }
    }
}

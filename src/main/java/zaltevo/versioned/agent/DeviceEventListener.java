/*
 * Runs on its own thread to accept device-event connections and hand each one to the shared
 * DeviceEventQueue. It binds a server socket to the agent server's configured port, stores the
 * bound port back in the agent server, and writes that port to a port.info file. It then loops
 * forever, accepting sockets and queueing them for other code to consume. If binding fails the
 * thread returns without listening, while a failure writing the file is only traced.
 */
package zaltevo.versioned.agent;

import zaltevo.trace.Trace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

class DeviceEventListener implements Runnable
{
    private final AgentServer m_AgentServer;

   DeviceEventListener(AgentServer agentServer)
  {
      m_AgentServer = agentServer;
  }

    public void run()
    {
       // To implement runnable interface

        ServerSocket DeviceEventSocket = null;

        try
        {
            // A zero port lets ServerSocket bind any free port, so only a nonzero value is traced
            // as coming from the -p option.
            if (m_AgentServer.m_devEvntPort != 0)
            {
                Trace.println(2,
                    "DeviceEventListener: Using port number " +
                    m_AgentServer.m_devEvntPort + " given with -p option");
            }
            DeviceEventSocket=new ServerSocket(m_AgentServer.m_devEvntPort);
            Trace.println(2, "DeviceEventListener started " +
                "listening on port " + DeviceEventSocket.getLocalPort() +
                " for device events");

        }
        catch(IOException e)
        {
            Trace.println(2,
            "DeviceEventListener failed listening for device events");
            return;
        }

        try
        {
            // The port actually bound is recorded rather than the configured one; with port 0 the
            // system may bind, say, 49152, and that number goes to both the field and the file.
            m_AgentServer.m_DeviceListenerPortNumber =
                DeviceEventSocket.getLocalPort();
            // The file path is relative to the working directory, so each start overwrites it with
            // the bare decimal port and no newline.
            FileOutputStream fos = new FileOutputStream("port.info");
            PrintWriter out = new PrintWriter(fos);
            out.print(Integer.toString(DeviceEventSocket.getLocalPort()));
            out.close();
            fos.close();
            Trace.println(2,
                "DeviceEventListener wrote port information.");
        }
        catch(IOException e)
        {
            Trace.println(2,
                "DeviceEventListener failed to create port information");
        }

        // The loop never exits, and any exception from accept or put is traced before the next
        // accept; each accepted socket is handed to the queue rather than closed here.
        while(true)
        {
            try
            {
            Trace.println(2,
                "DeviceEventListener listening for Device Events");

            Socket in=DeviceEventSocket.accept();
            DeviceEventQueue.getEventQueueObj().put(in);

            Trace.println(2, "DeviceEventListener: " +
                "Device Event Message inserted into the Queue");
            }
            catch(InterruptedException e)
            {
                Trace.println(2, "DeviceEventListener: " +
                    e.toString());
            }
            catch(Exception e)
            {
                Trace.println(2, "DeviceEventListener: " +
                    e.toString());
            }


        } //while
    } // run
} // DeviceEventListener class

/*
 * Starts the agent. It reads flag/value pairs from the command line, reports the local host's name
 * and type through a message buffer, then runs a DeviceEventListener on a new thread. Messages
 * collect under the class lock until outputAllMessages prints the buffer and clears it.
 */
package zaltevo.versioned.agent;

public class AgentServer
{
    int m_devEvntPort = 0;
    int m_DeviceListenerPortNumber = 0;
    static String m_CmdLineHostType = "";
    private static final StringBuilder m_Messages = new StringBuilder();

    static String getCmdLineHostType()
    {
        return m_CmdLineHostType;
    }

    static synchronized void appendMessage(int level, String message)
    {
        m_Messages.append(message).append(System.lineSeparator());
    }

    static synchronized void outputAllMessages()
    {
        System.out.print(m_Messages);
        m_Messages.setLength(0);
    }

    public static void main(String[] args)
        throws Exception
    {
        AgentServer server = new AgentServer();
        // Arguments are read in pairs, and unknown flags and an unpaired trailing argument are
        // ignored; for example, "-p 5000 -x" sets only the port.
        for (int i = 0; i + 1 < args.length; i += 2)
        {
            if (args[i].equals("-p"))
            {
                server.m_devEvntPort = Integer.parseInt(args[i + 1]);
            }
            else if (args[i].equals("-t"))
            {
                m_CmdLineHostType = args[i + 1];
            }
        }

        HCAHost host = new HCAHost();
        appendMessage(2, "Host " + host.getHostNameString() +
            " has host type " + host.getHostType());
        outputAllMessages();

        new Thread(new DeviceEventListener(server)).start();
    }
}

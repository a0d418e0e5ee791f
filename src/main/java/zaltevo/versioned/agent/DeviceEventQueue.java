/*
 * Holds one process-wide blocking queue of sockets, shared by every caller of getEventQueueObj.
 */
package zaltevo.versioned.agent;

import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

class DeviceEventQueue extends LinkedBlockingQueue<Socket>
{
    private static final DeviceEventQueue m_EventQueue = new DeviceEventQueue();

    static DeviceEventQueue getEventQueueObj()
    {
        return m_EventQueue;
    }
}

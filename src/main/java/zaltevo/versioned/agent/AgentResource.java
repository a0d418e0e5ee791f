/*
 * Looks up strings by key in the AgentResource bundle, which is loaded once when the class
 * initializes.
 */
package zaltevo.versioned.agent;

import java.util.ResourceBundle;

class AgentResource
{
    private static final ResourceBundle m_Bundle =
        ResourceBundle.getBundle("zaltevo.versioned.agent.AgentResource");

    static String getString(String key)
    {
        return m_Bundle.getString(key);
    }
}

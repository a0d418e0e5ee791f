/*
 * Holds a label's byte-array value; the setter stores the caller's array and the getter returns
 * that same array, with no copy.
 */
package zaltevo.versioned.symbol;

public class UserAssignedLabel
{
    private byte[] m_Value;

    public void setValue(byte[] value)
    {
        m_Value = value;
    }

    public byte[] getValue()
    {
        return m_Value;
    }
}

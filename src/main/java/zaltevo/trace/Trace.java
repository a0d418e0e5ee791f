package zaltevo.trace;

public class Trace
{
    // Threshold set with -Dzaltevo.trace=N: levels up to N are printed.
    private static final int m_Level = Integer.getInteger("zaltevo.trace", 0);

    public static boolean isTracing(int level)
    {
        // With the property unset the threshold is 0, so only levels at or below 0 print.
        return level <= m_Level;
    }

    public static void println(int level, String message)
    {
        if (isTracing(level))
        {
            System.out.println(message);
        }
    }
}

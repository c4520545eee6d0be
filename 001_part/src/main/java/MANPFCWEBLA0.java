/**
 * Returns node 555 for every input; the string is never read.
 */
public class MANPFCWEBLA0 implements ManualClass 
{
    public MANPFCWEBLA0(){}
    public int getNode(String pstr)
    {
        return 555;
    }
}

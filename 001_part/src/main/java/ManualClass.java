/**
 * A manual's page lookup, implemented by each MAN*0 class: maps a page number, given as text, to
 * the node that holds it.
 */
public interface ManualClass
{
    public int getNode(String pstr);
}

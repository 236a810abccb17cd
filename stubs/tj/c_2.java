// Stand-in for an obfuscated copy of expo-updates' UpdatesController: r = its startup procedure.
package tj;

public class c_2 {
    public final fk.m_2 r;

    public c_2(fk.m_2 startupProcedure) {
        this.r = startupProcedure;
    }
}

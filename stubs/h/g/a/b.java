package h.g.a;

public class b {
    public int n() { return 0; }
    public int f() { return 0; }
    public int c() { return 0; }
    public String d() { return ""; }
    public String l() { return ""; }
    public String j() { return ""; }
}

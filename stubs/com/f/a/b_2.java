// Stand-in for the obfuscated animation library's listener (com.f.a.b_2): a(animator) at start,
// b(animator) at end, a() on cancel.
package com.f.a;

public interface b_2 {
    void a();

    void a(a_2 animator);

    void b(a_2 animator);
}

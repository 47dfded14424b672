// Stand-in for the obfuscated animation library's update listener (com.f.a.T): called on each frame.
package com.f.a;

public interface T {
    void a(M animator);
}

package c.b.a.p.o;

/**
 * Stand-in for the image library's model key (shipped obfuscated as c.b.a.p.o.l), which no
 * registry serves: a key that says whether another object stands for the same model.
 */
public interface l {

    boolean a(Object other);
}

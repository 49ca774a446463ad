// Stand-in for the Google Mobile Ads SDK (an ad service no registry here serves): no ads are fetched.
package d.f.b.a.e.a;

/** Mediation adapter creator; the stand-in has no adapters. */
public class g8 {
}

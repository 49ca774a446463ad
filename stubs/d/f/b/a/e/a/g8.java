// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

/** Mediation adapter creator; the stand-in has no adapters. */
public class g8 {
}

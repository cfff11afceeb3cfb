/*
 * An empty final class that implements W3_2 and declares no members.
 */
package com.google.android.gms.internal.measurement;

final class e1_2 implements W3_2
{
}

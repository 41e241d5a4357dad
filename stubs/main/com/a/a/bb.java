// Stand-in for the shrunk Spine runtime's mesh renderer: draws meshes through the
// PolygonSpriteBatch overload of bc.
package com.a.a;

public class bb extends bc {
}

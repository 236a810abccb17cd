// Stand-in for React Native's gradient shader source (a background-image layer that builds its Shader for a box size).
package app.gradient;

import android.graphics.Shader;

public interface ShaderFactory {
    Shader createGradient(float width, float height);
}

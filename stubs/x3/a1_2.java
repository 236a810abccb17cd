// Stand-in for an obfuscated copy of Media3 session's MediaControllerImplBase, the part read here: c the controller stub sent along with each session call.
package x3;

import androidx.media3.session.IMediaController;

public class a1_2 {
    public final IMediaController c;

    public a1_2(IMediaController controllerStub) {
        this.c = controllerStub;
    }
}

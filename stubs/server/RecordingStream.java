// Stand-in for the backend's recording WebSocket (/api/practice/recording-stream) of the local server.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One upgraded connection. The client sends {"type":"start",id,token} for a recording made with
 * POST /api/practice/recordings, binary PCM16 frames, then {"type":"end",bytes} (or
 * {"type":"cancel"}); the server answers {"type":"ready",liveAssessment} and
 * {"type":"uploaded",bytes}, and keeps the audio under the recording for the scoring call.
 */
final class RecordingStream {
    private static final int MAX_FRAME = 64 * 1024;

    private final LocalServer server;
    private final Socket socket;
    private final Map<String, String> headers;
    private OutputStream out;
    private JSONObject recording;
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();

    RecordingStream(LocalServer server, Socket socket, Map<String, String> headers) {
        this.server = server;
        this.socket = socket;
        this.headers = headers;
    }

    /** Waits (at most timeoutMs) while a stream is still bringing recording's audio. */
    static void awaitEnd(JSONObject recording, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        synchronized (recording) {
            while (recording.optBoolean("streaming") && System.currentTimeMillis() < deadline) {
                try {
                    recording.wait(Math.max(1L, deadline - System.currentTimeMillis()));
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    void run() throws IOException {
        // While the stream is open the server says it is alive every 10 s.
        Thread alive = new Thread(() -> {
            try {
                while (!socket.isClosed()) {
                    Thread.sleep(10_000L);
                    if (recording != null && !socket.isClosed()) {
                        send(message("alive", "at", System.currentTimeMillis()));
                    }
                }
            } catch (InterruptedException | IOException ended) {
                // The stream is over.
            }
        }, "recording-stream-alive");
        alive.setDaemon(true);
        alive.start();
        try {
            serve();
        } finally {
            alive.interrupt();
            if (recording != null) {
                synchronized (recording) {
                    put(recording, "streaming", false);
                    recording.notifyAll();
                }
            }
        }
    }

    private void serve() throws IOException {
        out = socket.getOutputStream();
        String key = headers.get("sec-websocket-key");
        if (key == null) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key.trim() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException impossible) {
            throw new IllegalStateException(impossible);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = 0;
        while (true) {
            int b0 = in.read();
            if (b0 < 0) {
                return;
            }
            int b1 = in.readUnsignedByte();
            boolean fin = (b0 & 0x80) != 0;
            int opcode = b0 & 0x0f;
            long length = b1 & 0x7f;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            if (length > MAX_FRAME) {
                close(1009, "frame too large");
                return;
            }
            byte[] mask = new byte[4];
            if ((b1 & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            if (opcode == 8) {
                // The client's close is echoed with its code.
                int code = payload.length >= 2 ? ((payload[0] & 0xff) << 8) | (payload[1] & 0xff) : 1000;
                close(code, "");
                return;
            }
            if (opcode == 9) {
                frame(10, payload);
                continue;
            }
            if (opcode == 10) {
                continue;
            }
            if (opcode != 0) {
                messageOpcode = opcode;
                message.reset();
            }
            message.write(payload);
            if (!fin) {
                continue;
            }
            if (messageOpcode == 2) {
                if (recording == null) {
                    close(1008, "no start");
                    return;
                }
                audio.write(message.toByteArray());
            } else if (messageOpcode == 1 && !text(new String(message.toByteArray(), StandardCharsets.UTF_8))) {
                return;
            }
        }
    }

    /** Handles one text message; false once the connection is closed. */
    private boolean text(String text) throws IOException {
        JSONObject command;
        try {
            command = new JSONObject(text);
        } catch (JSONException bad) {
            close(1003, "not JSON");
            return false;
        }
        switch (command.optString("type")) {
            case "start": {
                JSONObject found = server.recordings.get(command.optString("id"));
                if (found == null || !found.optString("token").equals(command.optString("token"))) {
                    close(1008, "RECORDING_UNAUTHORIZED");
                    return false;
                }
                recording = found;
                audio.reset();
                synchronized (recording) {
                    put(recording, "streaming", true);
                }
                // This server scores nothing while the audio arrives.
                send(message("ready", "liveAssessment", false));
                return true;
            }
            case "assessment":
                if (recording != null) {
                    put(recording, "assessmentText", command.optString("text"));
                }
                return true;
            case "end": {
                if (recording == null) {
                    close(1008, "no start");
                    return false;
                }
                long expected = command.optLong("bytes", -1L);
                if (expected != audio.size()) {
                    close(1011, "INCOMPLETE_UPLOAD");
                    return false;
                }
                byte[] bytes = audio.toByteArray();
                server.files.put(recording.optString("id"), bytes);
                synchronized (recording) {
                    put(recording, "bytes", bytes.length);
                    put(recording, "streaming", false);
                    recording.notifyAll();
                }
                send(message("uploaded", "bytes", bytes.length));
                return true;
            }
            case "cancel":
                audio.reset();
                if (recording != null) {
                    put(recording, "bytes", 0);
                }
                close(1000, "");
                return false;
            default:
                close(1003, "unknown type");
                return false;
        }
    }

    private static JSONObject message(String type, String key, Object value) {
        JSONObject message = new JSONObject();
        put(message, "type", type);
        put(message, key, value);
        return message;
    }

    private void send(JSONObject message) throws IOException {
        frame(1, message.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void close(int code, String reason) throws IOException {
        byte[] text = reason.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[2 + text.length];
        payload[0] = (byte) (code >> 8);
        payload[1] = (byte) code;
        System.arraycopy(text, 0, payload, 2, text.length);
        frame(8, payload);
    }

    private synchronized void frame(int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift));
            }
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException bad) {
            throw new IllegalStateException(bad);
        }
    }
}

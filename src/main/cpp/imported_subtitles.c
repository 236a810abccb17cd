/*
 * The app's native subtitle library (libwelrania_imported_subtitles): ImportedSubtitleReader.read
 * reads an imported video's container on an open file descriptor with FFmpeg and hands each packet
 * of the chosen subtitle streams, in file order, to the reader's cue.
 */
#include <errno.h>
#include <jni.h>
#include <sys/stat.h>
#include <unistd.h>

#include <libavcodec/avcodec.h>
#include <libavformat/avformat.h>

#define BUFFER_SIZE 65536

/* The descriptor is read at its own offset, so the caller's file position stays as it was. */
struct source {
    int fd;
    int64_t position;
};

static int read_source(void *opaque, uint8_t *buffer, int size) {
    struct source *source = opaque;
    ssize_t count = pread(source->fd, buffer, size, source->position);
    if (count < 0) return AVERROR(errno);
    if (count == 0) return AVERROR_EOF;
    source->position += count;
    return (int) count;
}

static int64_t seek_source(void *opaque, int64_t offset, int whence) {
    struct source *source = opaque;
    struct stat status;
    whence &= ~AVSEEK_FORCE;
    if (whence == AVSEEK_SIZE || whence == SEEK_END) {
        if (fstat(source->fd, &status) != 0) return AVERROR(errno);
        if (whence == AVSEEK_SIZE) return status.st_size;
        source->position = status.st_size + offset;
    } else if (whence == SEEK_SET) {
        source->position = offset;
    } else if (whence == SEEK_CUR) {
        source->position += offset;
    } else {
        return AVERROR(EINVAL);
    }
    return source->position;
}

static int chosen(const jint *streams, jsize count, int index) {
    for (jsize i = 0; i < count; i++) {
        if (streams[i] == index) return 1;
    }
    return 0;
}

/* Hands one packet to cue(index, startMs, endMs, codec, bytes); its answer says whether to go on. */
static jboolean hand_on(JNIEnv *env, jobject reader, jmethodID cue, AVStream *stream, AVPacket *packet) {
    AVRational milliseconds = {1, 1000};
    int64_t start = packet->pts != AV_NOPTS_VALUE ? packet->pts : packet->dts;
    int64_t startMs = av_rescale_q(start, stream->time_base, milliseconds);
    int64_t endMs = startMs + av_rescale_q(packet->duration, stream->time_base, milliseconds);
    jstring codec = (*env)->NewStringUTF(env, avcodec_get_name(stream->codecpar->codec_id));
    jbyteArray bytes = (*env)->NewByteArray(env, packet->size);
    if (codec == NULL || bytes == NULL) return JNI_FALSE;
    (*env)->SetByteArrayRegion(env, bytes, 0, packet->size, (const jbyte *) packet->data);
    jboolean more = (*env)->CallBooleanMethod(env, reader, cue, (jint) stream->index, (jlong) startMs, (jlong) endMs, codec, bytes);
    (*env)->DeleteLocalRef(env, codec);
    (*env)->DeleteLocalRef(env, bytes);
    return more && !(*env)->ExceptionCheck(env);
}

/* Returns 0 when the file was read (to its end, or until cue or cancelled() stopped it), 1 when it
 * could not be opened or read. */
JNIEXPORT jint JNICALL Java_com_welrania_app_core_playback_ImportedSubtitleReader_read(JNIEnv *env, jobject reader, jint fd, jintArray streams) {
    jclass type = (*env)->GetObjectClass(env, reader);
    jmethodID cue = (*env)->GetMethodID(env, type, "cue", "(IJJLjava/lang/String;[B)Z");
    jmethodID cancelled = (*env)->GetMethodID(env, type, "cancelled", "()Z");
    if (cue == NULL || cancelled == NULL) return 1;
    jsize count = (*env)->GetArrayLength(env, streams);
    jint *wanted = (*env)->GetIntArrayElements(env, streams, NULL);
    struct source source = {fd, 0};
    unsigned char *buffer = av_malloc(BUFFER_SIZE);
    AVIOContext *io = buffer == NULL ? NULL : avio_alloc_context(buffer, BUFFER_SIZE, 0, &source, read_source, NULL, seek_source);
    AVFormatContext *format = avformat_alloc_context();
    AVPacket *packet = av_packet_alloc();
    int result = AVERROR(ENOMEM);
    if (wanted != NULL && io != NULL && format != NULL && packet != NULL) {
        format->pb = io;
        result = avformat_open_input(&format, NULL, NULL, NULL);
    }
    while (result >= 0) {
        if ((*env)->CallBooleanMethod(env, reader, cancelled) || (*env)->ExceptionCheck(env)) break;
        result = av_read_frame(format, packet);
        if (result == AVERROR_EOF) {
            result = 0;
            break;
        }
        if (result < 0) break;
        AVStream *stream = format->streams[packet->stream_index];
        jboolean more = JNI_TRUE;
        if (stream->codecpar->codec_type == AVMEDIA_TYPE_SUBTITLE && chosen(wanted, count, packet->stream_index)) {
            more = hand_on(env, reader, cue, stream, packet);
        }
        av_packet_unref(packet);
        if (!more) break;
    }
    av_packet_free(&packet);
    avformat_close_input(&format);
    if (io != NULL) av_freep(&io->buffer);
    else av_free(buffer);
    avio_context_free(&io);
    if (wanted != NULL) (*env)->ReleaseIntArrayElements(env, streams, wanted, JNI_ABORT);
    return result < 0 ? 1 : 0;
}

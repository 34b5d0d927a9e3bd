/*
 * Declares two suspend endpoints that send a RecordingPayload together with sdk version and
 * current time strings tagged "v" and "ct". Only the config call returns a value, a
 * RecordingConfig.
 */
package sdk.pendo.io.net

import sdk.pendo.io.e2.RecordingPayload
import sdk.pendo.io.l7.RecordingConfig
import sdk.pendo.io.n4.a_2
import sdk.pendo.io.n4.k_2
import sdk.pendo.io.n4.o_2
import sdk.pendo.io.n4.t_2

interface RecordingApi {

    @o_2("/data/mobile/rec")
    @k_2("Content-Encoding: deflate")
    suspend fun uploadRecording(
        @a_2 body: RecordingPayload,
        @t_2("v") sdkVersion: String,
        @t_2("ct") currentTime: String
    )

    @o_2("/data/mobile/recordingconf")
    @k_2("Content-Encoding: gzip")
    suspend fun requestRecordingConfig(
        @a_2 body: RecordingPayload,
        @t_2("v") sdkVersion: String,
        @t_2("ct") currentTime: String
    ): RecordingConfig

}

package grpc.reflection.v1alpha

import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Service

/**
 * The reflection service: one bidirectional stream of requests and their responses.
 */
interface ServerReflectionClient : Service {
  fun ServerReflectionInfo(): GrpcStreamingCall<ServerReflectionRequest, ServerReflectionResponse>
}

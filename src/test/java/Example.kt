// Example: an in-memory gate stands in for a device's, standard input for the remote side.
import kotlinx.coroutines.*
import org.bravinix.kuantify.fs.gate.acquire.LocalAcquireGate
import org.bravinix.kuantify.gate.*
import org.bravinix.kuantify.networking.configuration.SideNetworkRouting

/**
 * Holds its three modes in Updatables, but sampling only toggles the binary-state one, and it
 * launches coroutines in the scope it is given.
 */
class ExampleGate(scope: CoroutineScope) : LocalAcquireGate<Nothing, Nothing>, DigitalGate<Nothing, Nothing>,
    CoroutineScope by scope {
    override val isTransceivingBinaryState = Updatable(false)
    override val isTransceivingFrequency = Updatable(false)
    override val isTransceivingPwm = Updatable(false)

    override fun startSampling() { isTransceivingBinaryState.value = true }

    override fun stopTransceiving() { isTransceivingBinaryState.value = false }
}

fun main() = runBlocking {
    val gate = ExampleGate(this)
    val routing = SideNetworkRouting<String>()
    gate.sideRouting(routing)
    gate.onAnyTransceivingChange { println("transceiving: $it") }
    // Lets the three collectors subscribe and print their first false before readlnOrNull blocks
    // the only thread.
    yield()
    generateSequence(::readlnOrNull).forEach {
        routing.receive("", it)
        yield()
    }
    // The collectors never finish on their own, so runBlocking would not return unless they are
    // cancelled.
    coroutineContext.cancelChildren()
}

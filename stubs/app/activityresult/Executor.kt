// Stand-in for Expo's AppContextActivityResultCaller (execute = registerForActivityResult: the launcher for a contract, with the callback used for a result that arrives after the activity was recreated).
package app.activityresult

interface Executor {
    suspend fun execute(contract: ResultContract, fallbackCallback: ResultDispatcher): Any?
}

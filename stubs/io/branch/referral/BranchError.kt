// Stand-in for io.branch.referral.BranchError: why a Branch session could not start.
package io.branch.referral

class BranchError(val message: String) {
    override fun toString(): String = message
}
